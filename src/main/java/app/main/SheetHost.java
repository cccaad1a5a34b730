/*
 * Declares only a nested Task type with one no-argument run method.
 */
package app.main;

public interface SheetHost
{
    interface Task
    {
        void run();
    }
}
