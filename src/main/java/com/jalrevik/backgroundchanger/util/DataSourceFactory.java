/*
 * Creates a new SegmentationEngine for each RequestParams passed to create, all sharing the one
 * DataSource given at construction; any other argument type fails the cast.
 */
package com.jalrevik.backgroundchanger.util;

public final class DataSourceFactory extends ValueFactory {
    public final DataSource source;

    public DataSourceFactory(DataSource dataSource) {
        this.source = dataSource;
    }

    @Override
    public final Object create(Object o) {
        RequestParams requestParams = (RequestParams) o;
        return new SegmentationEngine(this.source, requestParams);
    }
}
