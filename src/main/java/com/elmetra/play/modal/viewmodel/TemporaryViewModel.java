/*
 * Request fields for product id and user name. The constructor fills the product id from the
 * application, and userName stays null until it is set.
 */
package com.elmetra.play.modal.viewmodel;

import com.elmetra.play.PlayerApplication;

import java.io.Serializable;

public class TemporaryViewModel extends BaseViewModel implements Serializable {
    public TemporaryViewModel(){
        productId= PlayerApplication.getAppContext().getProductId();
    }
    public String productId;
    public String userName;
}
