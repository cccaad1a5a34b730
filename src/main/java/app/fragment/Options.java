/*
 * Class with no fields, constructors or methods of its own.
 */
package app.fragment;

public class Options {
}
