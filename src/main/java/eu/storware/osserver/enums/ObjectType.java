/*
 * Kind of stored object; FilterObjects compares objects by these constant names.
 */
package eu.storware.osserver.enums;

public enum ObjectType {
    FILE, DIRECTORY
}
