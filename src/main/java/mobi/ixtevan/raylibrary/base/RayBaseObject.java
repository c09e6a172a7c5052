/*
 * Model objects extending this share one fixed serialVersionUID for this class's own part of the
 * serialized form.
 */
package mobi.ixtevan.raylibrary.base;

import java.io.Serializable;

/**
 * Common parent of the app's model objects; being Serializable lets them travel in bundles and
 * intent extras and be stored by the persister.
 */
public abstract class RayBaseObject implements Serializable {
    private static final long serialVersionUID = 1L;
}
