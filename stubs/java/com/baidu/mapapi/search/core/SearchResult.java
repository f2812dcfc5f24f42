// Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.core.SearchResult); outside SDK with native code, plain stand-in.
package com.baidu.mapapi.search.core;

/** The outcome of a search. */
public class SearchResult {

    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND, NETWORK_ERROR
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
