/*
 * Builds a value chosen by kind. Kind 0 wraps a media repository's directory in a CleanerLiveData.
 * Any other kind builds a mediator that regroups a chat repository's current message data through
 * a ChatGrouper observer.
 */
package app.cleaner.files;

import androidx.lifecycle.A_2;
import androidx.lifecycle.z_2;

import app.data.cache.ChatGrouper;
import app.data.cache.ChatRepositoryImpl;

public final class DelegatingSupplier implements Wd.a_2 {
    public final int kind;
    public final Object source;

    public DelegatingSupplier(Object obj, int kind) {
        this.kind = kind;
        this.source = obj;
    }

    @Override // Wd.a_2
    public final Object invoke() {
        // The source must match the kind: a WhatsAppMediaRepository for kind 0 and a
        // ChatRepositoryImpl for every other kind, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return new CleanerLiveData(((WhatsAppMediaRepository) this.source).mediaDirectory);
            default:
                A_2 mediator = new A_2();
                z_2 chats = (z_2) ((ChatRepositoryImpl) this.source).messagesLiveData.getValue();
                ChatGrouper chatGrouper = new ChatGrouper(mediator);
                mediator.m(chats, new ChatRepositoryImpl.ChatGroupObserver(chatGrouper));
                return mediator;
        }
    }
}
