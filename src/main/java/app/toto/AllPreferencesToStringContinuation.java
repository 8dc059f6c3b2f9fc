/*
 * Keeps the state of TotoConfigRepository.allPreferencesToString across suspension: the latest
 * result and a state counter. On resume it stores the result, flags the counter and re-enters
 * allPreferencesToString with itself as the continuation.
 */
package app.toto;

@Nd.e_2(c = "com.telriro.premiumhelper.configuration.toto.TotoConfigRepository", f = "TotoConfigRepository.kt", l = 65, m = "allPreferencesToString")
public final class AllPreferencesToStringContinuation extends Nd.c_2 {
    public Object result;
    public int state;
    public final TotoConfigRepository repository;

    public AllPreferencesToStringContinuation(TotoConfigRepository repository, Nd.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption
        state |= 0x80000000;
        return repository.allPreferencesToString(this);
    }
}
