/*
 * A final class that declares no fields, constructors or methods.
 */
package app.calculator.ui;

public final class EnginePlaceholder {
}
