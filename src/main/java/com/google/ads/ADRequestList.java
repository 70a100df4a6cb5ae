package com.google.ads;

import app.ads5.AdRequestParams;
import app.callbacks.BaseAdCallback;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * The app's ordered list of ad requests, one per network, tried in turn; the listener hears how
 * the whole list went. Each request names its place in the order; ORDER_NULL stands for none.
 */
public class ADRequestList extends ArrayList<AdRequestParams> {
    public static final String ORDER_NULL = "order_null";

    public final BaseAdCallback listener;

    /**
     * The list starts empty; requests are added through ArrayList's own methods.
     */
    public ADRequestList(BaseAdCallback listener) {
        this.listener = listener;
    }

    /** The order names of the requests, in list order. */
    public JSONArray getOrderList() {
        JSONArray orders = new JSONArray();
        for (AdRequestParams params : this) {
            // Order names keep list order, so the JSON shows the sequence in which requests are
            // tried.
            orders.put(params.order);
        }
        return orders;
    }
}
