// Stand-in application's Studio service: studios and their movies, held in memory.
package com.brimemex.servicesapp;

import com.brimemex.eocontrol.EOEditingContext;
import com.brimemex.eocontrol.EOEnterpriseObject;
import com.brimemex.eocontrol.EOGlobalID;
import com.brimemex.eocontrol.EOKeyGlobalID;
import com.brimemex.eocontrol.EORecord;
import com.brimemex.foundation.NSMutableArray;
import com.brimemex.foundation.NSMutableDictionary;
import com.brimemex.foundation.NSTimestamp;
import com.brimemex.webservices.support.xml.WOStringKeyMap;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class StudioService {
    EOEditingContext _editingContext = new EOEditingContext();
    LinkedHashMap<String, EORecord> _studios = new LinkedHashMap<>();
    int _movieCount = 0;

    public EOGlobalID insertMovie(String studio, String title, BigDecimal budget, NSTimestamp releaseDate, Boolean released) {
        EORecord studioObject = _studios.get(studio);
        if(studioObject == null) {
            studioObject = new EORecord(_editingContext, EOKeyGlobalID.globalIDWithEntityName("Studio", new Object[] {_studios.size() + 1}), new NSMutableDictionary());
            studioObject.takeValueForKey(studio, "name");
            studioObject.takeValueForKey(new NSMutableArray(), "movies");
            _studios.put(studio, studioObject);
        }
        EOKeyGlobalID globalID = EOKeyGlobalID.globalIDWithEntityName("Movie", new Object[] {++_movieCount});
        EORecord movie = new EORecord(_editingContext, globalID, new NSMutableDictionary());
        movie.takeValueForKey(title, "title");
        movie.takeValueForKey(budget, "budget");
        movie.takeValueForKey(releaseDate, "releaseDate");
        movie.takeValueForKey(released, "released");
        ((NSMutableArray)studioObject.valueForKey("movies")).addObject(movie);
        return globalID;
    }

    public Object[] searchStudio(String name) {
        ArrayList<EORecord> found = new ArrayList<>();
        for(String studio : _studios.keySet())
            if(studio.contains(name))
                found.add(_studios.get(studio));
        return found.toArray();
    }

    public EOEnterpriseObject readMovie(EOGlobalID movie) {
        return _editingContext.objectForGlobalID(movie);
    }

    public Object[] statistics() {
        ArrayList<WOStringKeyMap> statistics = new ArrayList<>();
        for(EORecord studio : _studios.values()) {
            NSMutableDictionary entry = new NSMutableDictionary();
            entry.setObjectForKey(studio.valueForKey("name"), "name");
            entry.setObjectForKey(((NSMutableArray)studio.valueForKey("movies")).count(), "movies");
            statistics.add(new WOStringKeyMap(entry));
        }
        return statistics.toArray();
    }
}
