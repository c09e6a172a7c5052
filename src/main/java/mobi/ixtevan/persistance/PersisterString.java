/*
 * Saves one String per file and reads it back using Java object serialization, not plain text.
 * Such files must therefore be read with this class's read method. Any Exception or Error is
 * printed and reported as false or null. get() returns a fresh instance on each call.
 */
package mobi.ixtevan.persistance;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public
class PersisterString implements Persister<String> {

    public static
    PersisterString get(){
        return new PersisterString();
    }

    @Override
    public boolean write(File file, String str) {
        try {
            FileOutputStream fos = new FileOutputStream(file);
            ObjectOutputStream    oos = new ObjectOutputStream(fos);
            // The string is wrapped in a serialization stream, so the file holds the stream header
            // and encoding rather than raw text.
            oos.writeObject(str);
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
    public String read(File file) {
        String str = null;
        try {
            FileInputStream fis = new FileInputStream(file);
            ObjectInputStream ois = new ObjectInputStream(fis);
            // If the file holds a different type, this cast throws ClassCastException; it is
            // caught, and null is returned.
            str = (String) ois.readObject();
            ois.close();
            fis.close();
            return str;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
        return str;
    }
}
