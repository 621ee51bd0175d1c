/*
 * Turns a listing's filter into the one object type it selects, if there is one.
 */
package eu.storware.osserver.enums;

/** Which kinds of object a listing picks. */
public enum FilterObjects {
    /**
     * ALL holds null, so typeName answers null; FILES answers "FILE", the constant's name, which
     * must equal the stored type text.
     */
    ALL(null), FILES(ObjectType.FILE), DIRECTORIES(ObjectType.DIRECTORY);

    private final ObjectType type;

    FilterObjects(ObjectType type) {
        this.type = type;
    }

    /** The name of the one type picked, or null for every type: the value of SQL's "? IS NULL OR type = ?". */
    public String typeName() {
        return type == null ? null : type.name();
    }
}
