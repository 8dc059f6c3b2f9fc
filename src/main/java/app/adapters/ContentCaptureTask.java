/*
 * A Runnable whose kind, fixed at construction, picks the work. Kind 0 hands the target to fd0.a.
 * Any other kind treats the target as a content-capture manager and does a pass only when e()
 * reports true. The pass first queues a VIEW_DISAPPEAR event for each previously recorded node id
 * that d() no longer contains, then sends appear events from the semantics root, then calls b and
 * l and clears the o flag.
 */
package app.adapters;

import Hd.G_2;

import android.os.Trace;

import androidx.compose.ui.platform.AndroidComposeView;

import e0.i_2;
import e0.j_2;

import yads.fd0;
import yads.zc0;

public final class ContentCaptureTask implements Runnable {
    public final int kind;
    public final Object target;

    public ContentCaptureTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                fd0.a((zc0) obj);
                return;
            default:
                e0.a_2 captureManager = (e0.a_2) obj;
                // When e() is false nothing is traced or sent.
                if (captureManager.e()) {
                    Trace.beginSection("ContentCapture:changeChecker");
                    try {
                        // Trace sections are opened and closed in nested try/finally pairs, so
                        // each beginSection is matched even when a step throws.
                        AndroidComposeView androidComposeView = captureManager.b;
                        androidComposeView.q(true);
                        x.k_2 previousIds = captureManager.m;
                        int[] ids = previousIds.b;
                        long[] metadata = previousIds.a;
                        // Each long packs eight one-byte control slots, and the final word is not
                        // scanned as its own group. With metadata of length 3, lastGroup is 1 and
                        // groups 0 and 1 are visited.
                        int lastGroup = metadata.length - 2;
                        // Walk the set's control bytes and report every stored id that is no longer present
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                // Skips a word whose eight control bytes all fail the test on
                                // their high bits, so no slot in it is read.
                                if ((((~word) << 7) & word & 0x8080808080808080L) != 0x8080808080808080L) {
                                    // Gives 8 slots for every group before lastGroup, because the
                                    // subtraction is negative and its complement shifts to 0. For
                                    // group == lastGroup, ~0 shifted right by 31 is 1, which gives
                                    // 7 slots.
                                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // A control byte below 128 has its high bit clear, which
                                        // marks a slot holding an id.
                                        if ((255 & word) < 128) {
                                            // Group g slot s maps to ids[g*8 + s]; for example
                                            // group 1 slot 2 reads ids[10].
                                            int nodeId = ids[(group << 3) + slot];
                                            if (!captureManager.d().a(nodeId)) {
                                                captureManager.e.add(new i_2(nodeId, captureManager.l_2, j_2.VIEW_DISAPPEAR, null));
                                                captureManager.i.h(G_2.a);
                                            }
                                        }
                                        // Shifts the next control byte into the low eight bits for
                                        // the following slot.
                                        word >>= 8;
                                    }
                                    // Only the last group yields a count other than 8, so this
                                    // ends the walk after it.
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                // Covers a last group that the skip test passed over, where the
                                // break above is never reached.
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        // Appear events are sent only after all disappear events have been queued.
                        Trace.beginSection("ContentCapture:sendAppearEvents");
                        try {
                            captureManager.h(androidComposeView.getSemanticsOwner().a(), captureManager.n);
                        } finally {
                            Trace.endSection();
                        }
                        // b is called with the current d() result after both event passes, and o
                        // is cleared last.
                        captureManager.b(captureManager.d());
                        captureManager.l();
                        captureManager.o = false;
                    } finally {
                        Trace.endSection();
                    }
                }
                return;
        }
    }
}
