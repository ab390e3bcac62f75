/*
 * Exception carrying just a message, handed unchanged to BaseException's constructor.
 */
package com.jalrevik.backgroundchanger.util;

public class ProcessingException  extends BaseException {


    public ProcessingException(String msg) {
        super(msg);
    }
}
