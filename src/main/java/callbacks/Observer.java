/*
 * A generic callback that receives a Result of T.
 */
package callbacks;

public interface Observer<T> {
  interface Callback<T> {
    void onResult(Result<T> result);
  }
}
