// Stand-in for EMI's holder of a recipe's widgets; EMI hands it in.
package dev.emi.emi.api.widget;

public interface WidgetHolder {
    SlotWidget add(SlotWidget widget);
}
