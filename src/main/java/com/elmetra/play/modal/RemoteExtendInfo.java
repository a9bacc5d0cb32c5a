package com.elmetra.play.modal;

/**
 * An extension key of the remote, read with Gson from the saved list or from the asset
 * default_remote_extend_list.json: name is a string resource's name, iconRes a mipmap's name,
 * key the TR_KEY_... code sent to the TV.
 */
public class RemoteExtendInfo {
    private String name;
    private String iconRes;
    private String key;

    public String getName() {
        return name;
    }

    public String getIconRes() {
        return iconRes;
    }

    public String getKey() {
        return key;
    }
}
