/*
 * Reads the topic screen's arguments out of a Bundle once, in fromBundle, checks them and keeps
 * them in a private map that the three getters read.
 */
package com.hc.chretiensetcomplementaires3;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments of the topic screen: title and body, required non-null Strings, and
 * lastPosition, a long defaulting to 0.
 */
public class TopicFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private TopicFragmentArgs() {
    }

    public static TopicFragmentArgs fromBundle(Bundle bundle) {
        TopicFragmentArgs __result = new TopicFragmentArgs();
        // Sets the class loader the Bundle uses when it unpacks its contents.
        bundle.setClassLoader(TopicFragmentArgs.class.getClassLoader());
        // A missing title or body throws IllegalArgumentException, so no instance exists without
        // both.
        if (!bundle.containsKey("title")) {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        String title = bundle.getString("title");
        if (title == null) {
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("title", title);
        if (!bundle.containsKey("body")) {
            throw new IllegalArgumentException("Required argument \"body\" is missing and does not have an android:defaultValue");
        }
        String body = bundle.getString("body");
        if (body == null) {
            throw new IllegalArgumentException("Argument \"body\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("body", body);
        // Example: a Bundle with title and body but no lastPosition gives getLastPosition() == 0.
        if (bundle.containsKey("lastPosition")) {
            __result.arguments.put("lastPosition", bundle.getLong("lastPosition"));
        } else {
            __result.arguments.put("lastPosition", 0L);
        }
        return __result;
    }

    public String getTitle() {
        return (String) this.arguments.get("title");
    }

    public String getBody() {
        return (String) this.arguments.get("body");
    }

    public long getLastPosition() {
        // fromBundle always stores a Long under this key, so the unboxing cast finds a value.
        return (long) this.arguments.get("lastPosition");
    }
}
