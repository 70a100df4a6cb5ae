/*
 * Builds an AdOrderEntry for the position just before index in the request list's order array. It
 * returns null when the list is null or empty, the array's length differs from the list size, or
 * index is zero or below.
 */
package app.ads.order;

import app.ads5.AdOrderEntry;

import com.google.ads.ADRequestList;

import org.json.JSONArray;
import org.json.JSONException;

public class AdOrderTracker {
        public ADRequestList requestList;
        public int index = 0;

        public final AdOrderEntry getPreviousOrder(){

            if(requestList != null && requestList.size() != 0){

                JSONArray orderList = requestList.getOrderList();

                if(orderList !=  null && orderList.length() == requestList.size()){

                    // With index 3 this reads element 2 of a list whose size is passed as the
                    // total; with index 0 previous is -1 and nothing is read.
                    int previous = index - 1;

                    if(previous<0){
                        return null;
                    }

                    try {
                        return new AdOrderEntry(previous,requestList.size(),orderList.getString(previous));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return null;
                    }
                }
            }

            return null;

        }
    }
