/*
 * Maps keywords to icon identifiers, with several fuel words sharing one value; getDefault walks
 * the flat array two entries at a time, treating each even index as a key and the following entry
 * as its value.
 */
package play.carrlog;

import java.util.HashMap;

public class ItemMap extends HashMap<String,String>{

    private static final String[] itemDatabaseArray = {"service",  "itm_default",
                                "oil", "itm_oil",
                                "petrol", "itm_fuel",
                                "diesel", "itm_fuel",
                                "fuel", "itm_fuel", };


    public static ItemMap getDefault() {
        ItemMap map = new ItemMap();
        for (int i = 0; i < itemDatabaseArray.length; i = i + 2) {
            map.put(itemDatabaseArray[i], itemDatabaseArray[i + 1]);
        }
        return map;
    }

}
