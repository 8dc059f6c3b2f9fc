/*
 * One adapter serves two unrelated callbacks over a single target. As a DoubleTransform it reads
 * TransferParameters from target and maps a value through a two-piece curve. As a listener event
 * it reads a PlaybackState from target and reports that state's error.
 */
package app.analytics;

import app.color.DoubleTransform;
import app.color.TransferParameters;

import app.player.PlayerListener;
import app.player.util.ListenerRegistry;

import app.playback.PlaybackState;

public final class PlayerErrorAdapter implements DoubleTransform, ListenerRegistry.Event {
   public final Object target;

   public PlayerErrorAdapter(Object target) {
      this.target = target;
   }

    // Parametric transfer function: a power segment from the threshold on, a linear one below it.
    @Override
    public double transform(double value) {
       TransferParameters params = (TransferParameters) target;
       double scale = params.scale;
       double result;
       // A value equal to threshold takes the power branch. With scale 2, offset 0.1, gamma 2 and
       // powerOffset 0, input 0.5 gives (1.0 + 0.1)^2 = 1.21.
       if (value >= params.threshold) {
          result = params.offset;
          value *= scale;
          result = Math.pow(value + result, params.gamma) + params.powerOffset;
       } else {
          double linear = params.linearSlope * value;
          result = params.linearOffset;
          result = linear + result;
       }

       return result;
    }

    @Override // app.player.util.ListenerRegistry.Event
    public void invoke(Object listener) {
       PlayerListener playerListener = (PlayerListener) listener;
       PlaybackState state = (PlaybackState) this.target;
       playerListener.onPlayerError(state.playbackError);
    }
}
