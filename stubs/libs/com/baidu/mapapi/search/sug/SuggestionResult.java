package com.baidu.mapapi.search.sug;

/**
 * Stand-in for the Baidu search SDK's SuggestionResult (place suggestions). Map search can't run
 * here; only the item type the app's suggestion list shows is given: a place's key (name) and
 * address.
 */
public class SuggestionResult {

    public static class SuggestionInfo {
        public String key;
        public String address;

        public String getKey() {
            return key;
        }

        public String getAddress() {
            return address;
        }
    }
}
