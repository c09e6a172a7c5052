/*
 * Stores one Serializable object per file using Java object serialization and reads it back. Any
 * Exception or Error is printed and turned into false or null, not thrown. get() returns a new
 * instance each time, and the class keeps no state.
 */
package mobi.ixtevan.persistance;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public
class PersisterSerializable implements Persister<Serializable> {

    public static PersisterSerializable
    get() {
        return new PersisterSerializable();
    }

    @Override
    public boolean
    write(File file, Serializable object) {
        try {
            FileOutputStream     fos = new FileOutputStream(file);
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            // The whole object graph is written, so every object reachable from it must be
            // serializable; otherwise the write fails and false is returned.
            oos.writeObject(object);
            oos.flush();
            fos.flush();
            oos.close();
            fos.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public Serializable
    read(File file) {
        // Null is returned for a missing, unreadable or incompatible file, and also when null was
        // stored, so callers cannot tell these cases apart.
        Serializable query = null;
        try {
            FileInputStream fis = new FileInputStream(file);
            ObjectInputStream ois = new ObjectInputStream(fis);
            query = (Serializable) ois.readObject();
            ois.close();
            fis.close();
            return query;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
        return query;
    }
}
