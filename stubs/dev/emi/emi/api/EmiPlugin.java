// Stand-in for EMI's plugin interface; EMI calls it while it registers.
package dev.emi.emi.api;

public interface EmiPlugin {
    void register(EmiRegistry registry);
}
