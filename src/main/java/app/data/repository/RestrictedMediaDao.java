package app.data.repository;

import app.flow.QueryFlow;

import java.util.ArrayList;

/**
 * Whole-table operations on restricted_media. There is no single-row delete.
 */
public interface RestrictedMediaDao {
    void deleteAllRestrictedMedia();

    QueryFlow getRestrictedMedia();

    void insertRestrictedMedia(ArrayList list);
}
