/*
 * A generic single-entity delete shared by the chat, media, notification and keyword DAOs.
 */
package app.data.repository;

public interface EntityDao<T> {
    void delete(T t);
}
