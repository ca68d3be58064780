// Stand-in for JEI's mark on the class it loads as a plugin.
package mezz.jei.api;

public @interface JeiPlugin {
}
