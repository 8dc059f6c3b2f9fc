/*
 * Declares a bulk delete, an observable read and a list insert for the restricted_media table.
 */
package app.data.repository;

import androidx.lifecycle.LiveData;

import app.model.RestrictedMedia;

import java.util.ArrayList;
import java.util.List;

public interface RestrictedMediaDao {
    void deleteAllRestrictedMedia();

    LiveData<List<RestrictedMedia>> getRestrictedMedia();

    void insertRestrictedMedia(ArrayList<RestrictedMedia> list);
}
