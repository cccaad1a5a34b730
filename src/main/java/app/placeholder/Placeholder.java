/*
 * Empty public class in the app.placeholder package, with no members or behaviour.
 */
package app.placeholder;

public class Placeholder {
}
