// Stand-in for EMI's mark on the class it loads as a plugin.
package dev.emi.emi.api;

public @interface EmiEntrypoint {
}
