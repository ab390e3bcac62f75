package com.jalrevik.backgroundchanger.util;

/**
 * A shared ML model task turning inputs I into outputs O; loadModel loads the model once.
 */
public abstract class ModelTask<I, O> extends SharedResource {
    public abstract void loadModel();
}
