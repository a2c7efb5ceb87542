/*
 * Holds one evaluation entry: a name, a display label and a list of sub-items, each set through a
 * setter after construction. toString returns the label, so any view that renders items by
 * toString shows it, and it is null until setLabel runs.
 */
package com.dorlalia.activity_common.new_wdjx.new_wspj;

import java.util.List;

final class EvaluationItem {
    private String name;
    private String label;
    private List items;
    final NetworkPJTJCXActivity activity;

    public EvaluationItem(NetworkPJTJCXActivity activity) {
        super();
        this.activity = activity;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setItems(List items) {
        this.items = items;
    }

    public final List getItems() {
        return items;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return label;
    }
}
