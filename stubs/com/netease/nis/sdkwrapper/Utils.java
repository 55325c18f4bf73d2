// Stand-in for the NetEase protection wrapper, which can't be had here. The real one runs a hidden
// method body chosen by the index and key in args; this one runs none, decodes nothing and returns
// null. It keeps the args of each call so that the callers' hand-over can be seen.
package com.netease.nis.sdkwrapper;

import java.util.ArrayList;
import java.util.List;

public class Utils {
    public static final List<Object[]> calls = new ArrayList<>();

    public static Object rL(Object[] args) {
        calls.add(args);
        return null;
    }
}
