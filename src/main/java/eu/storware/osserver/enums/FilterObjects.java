package eu.storware.osserver.enums;

/** Which kinds of object a listing picks. */
public enum FilterObjects {
    ALL(null), FILES(ObjectType.FILE), DIRECTORIES(ObjectType.DIRECTORY);

    private final ObjectType type;

    FilterObjects(ObjectType type) {
        this.type = type;
    }

    /** The one type picked, or null for every type. */
    public ObjectType type() {
        return type;
    }
}
