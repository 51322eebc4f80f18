/*
 * Orders garden messages so that those whose topic type equals the adapter's sortType come first.
 * All other pairs, including pairs with the same type, compare equal, so Collections.sort, which
 * is stable, keeps their order. Example with sortType 2: "2" against "5" gives -1, and "5" against
 * "3" gives 0.
 */
package com.quanotor.mudboyparent.adapter;

import com.quanotor.mudboyparent.databeans.GardenMessageInfo;

import java.util.Comparator;

public final class TopicTypeComparator implements Comparator<Object> {
	final GardenMessageAdapter owner;
	
	public TopicTypeComparator(GardenMessageAdapter gardenMessageAdapter) {
		owner = gardenMessageAdapter;
	}

	@Override
	public final int compare(Object object1, Object object2) {
		GardenMessageInfo message1 = (GardenMessageInfo)object1;
		GardenMessageInfo message2 = (GardenMessageInfo)object2;
		
		if (Integer.valueOf(message1.getTopicType()) == owner.sortType
    			&& !message1.getTopicType().equals(message2.getTopicType())) {
			return -1;
    	} else if (Integer.valueOf(message2.getTopicType()) == owner.sortType
    			&& !message1.getTopicType().equals(message2.getTopicType())) {
    		return 1;
    	} else {
    		return 0;
    	}
	}
	
}
