package com.shared.core;

/**
 * "My pictures" tab of the cut-outs: the saves that keep transparent pixels (see BgImageFragment).
 */
public class CutoutImageFragment extends BgImageFragment {
    public CutoutImageFragment() {
        cutouts = true;
    }
}
