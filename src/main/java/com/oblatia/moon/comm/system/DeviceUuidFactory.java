/*
 * Keeps one random UUID per install in the device_id preferences file and returns it. Every
 * getInstance call builds a new object that rereads the stored value.
 */
package com.oblatia.moon.comm.system;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * A random UUID made on first use and kept in preferences.
 */
public class DeviceUuidFactory {
    private final UUID uuid;

    private DeviceUuidFactory(Context context) {
        SharedPreferences sp = context.getSharedPreferences("device_id", Context.MODE_PRIVATE);
        String id = sp.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("device_id", id).apply();
        }
        // Throws IllegalArgumentException if the stored string is not in UUID form.
        uuid = UUID.fromString(id);
    }

    public static DeviceUuidFactory getInstance(Context context) {
        return new DeviceUuidFactory(context);
    }

    public UUID getDeviceUuid() {
        return uuid;
    }
}
