/*
 * Maps the integer codes 0 to 4 to the ways a form can be received, with a lookup from a code back
 * to its constant.
 */
package mobi.ixtevan.raylibrary.features.forms;

import android.util.SparseArray;

public enum FormReceiveAs {
    RECEIVE_AS_REGULAR(0),
    RECEIVE_AS_VIEWER(1),
    RECEIVE_AS_ASSIGNEE(2),
    RECEIVE_AS_MANAGER(3),
    RECEIVE_AS_ADMIN(4);

    static final SparseArray<FormReceiveAs> MAP = new SparseArray<FormReceiveAs>();


    static {
        // Filled once at class load from each constant's ID. IDs must stay unique or a later
        // constant overwrites an earlier one.
        for (FormReceiveAs r : FormReceiveAs.values()) {
            MAP.put(r.getID(), r);
        }
    }

    final int receiveAs;

    FormReceiveAs(int i) {
        this.receiveAs = i;
    }

    /**
     * Returns null for any code without a constant, e.g. getByValue(5), since SparseArray.get
     * yields null for a missing key.
     */
    public static FormReceiveAs getByValue(int value) {
        return MAP.get(value);
    }

    /**
     * Return the ID of the ReceiveAs
     *
     * @return int
     */
    public int getID() {
        return receiveAs;
    }
}
