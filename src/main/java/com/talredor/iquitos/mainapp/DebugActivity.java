/*
 * A debug screen whose two buttons get click listeners that receive this activity, and which
 * offers a helper that builds random letter strings. Its dependency container is found lazily
 * through ClosestKodein. The chat repository is a delegate bound to the second property handle
 * from the static block, and class initialization fills that array before any constructor runs.
 */
package com.talredor.iquitos.mainapp;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import collectionutil.CollectionSizes;
import collectionutil.Joining;

import debugactions.DebugClickListener;
import debugactions.DebugSecondClickListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import jvmruntime.PropertyRef;

import kodeinandroid.ClosestKodein;

import kodeinsupport.GlobalContexts;
import kodeinsupport.KeywordChatViewModel;
import kodeinsupport.KodeinContainer;
import kodeinsupport.KodeinDelegates;
import kodeinsupport.KodeinHost;
import kodeinsupport.TypeTokens;

import lazyvalues.Lazies;
import lazyvalues.LazyValue;

import org.kodein.di.TypeReference;

import randomness.RandomSource;

import ranges.ClosedIntRange;
import ranges.StepIntIterator;
import ranges.StepIntRange;

import reflection.PropertyHandle;

import repository.WAChatRepository;

public final class DebugActivity extends AppCompatActivity implements KodeinHost {
    /**
     * Handles for the kodein and chatRepo properties at index 0 and 1; the constructor passes
     * index 1 to the repository delegate, so this order must stay matched.
     */
    public static final PropertyHandle<Object>[] properties;
    /**
     * Holds the container produced by ClosestKodein; getKodein casts its value, so the lookup
     * happens on first access rather than at construction.
     */
    public final LazyValue presenterLazy;
    /**
     * Delegate that yields the chat repository from the container, looked up by the
     * WAChatRepository type token.
     */
    public final LazyValue chatRepo;


    @Override
    public final KeywordChatViewModel.Context getKodeinContext() {
        return GlobalContexts.ANY;
    }

    @Override
    public final KodeinContainer getKodein() {
        // The first call runs the lazy ClosestKodein lookup; later calls return the same
        // container.
        return (KodeinContainer) this.presenterLazy.getValue();
    }

    // Builds a string of count letters picked at random
    public static final String randomString(DebugActivity activity, int count) {
        // The closed range 1..count gives exactly count loop passes, for example 3 passes when
        // count is 3; each index is discarded, so only the number of passes matters.
        StepIntRange range = new ClosedIntRange(1, count);
        // The range size is used only as the list's initial capacity.
        ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault(range, 10));
        StepIntIterator iterator = range.iterator();
        while (iterator.hasMore) {
            iterator.nextInt();
            RandomSource.Shared random = RandomSource.shared;
            // Each pass appends one character, picked by a random index into the literal.
            list.add(Character.valueOf("ABCDEFGHIJKLMNOPQRSTUVWXTZabcdefghiklmnopqrstuvwxyz".charAt(random.nextInt(51))));
        }

        // An empty separator joins the characters straight into one string.
        return Joining.joinToString(list, "", null, null, null, 62);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The layout must be set first: before it, findViewCached gets null from findViewById, and
        // the Button cast followed by setOnClickListener would fail.
        this.setContentView(2131558432);
        ((Button) this.findViewCached(2131362107)).setOnClickListener(new DebugClickListener(this, 0));
        ((Button) this.findViewCached(2131362115)).setOnClickListener(new DebugSecondClickListener(this, 0));
    }

    @Override
    public final void kodeinTrigger() {
    }

    public int retryCount;
    /**
     * Maps view ids to the views found so far, so repeat lookups skip findViewById.
     */
    public LinkedHashMap viewCache = new LinkedHashMap<>();

    /**
     * Returns the cached view for the id or looks it up once; a null result is not cached, so an
     * id missing from the layout is searched again on every call.
     */
    public final View findViewCached(int lid) {
        LinkedHashMap cache = viewCache;
        View view = (View) cache.get(lid);

        if (view == null) {
            view = findViewById(lid);

            if (view != null) {
                cache.put(lid, view);
            } else {
                view = null;
            }
        }

        return view;
    }

    static {
        PropertyHandle[] refs = new PropertyHandle[2];


        refs[0] = new PropertyRef(DebugActivity.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;");
        refs[1] = new PropertyRef(DebugActivity.class, "chatRepo", "getChatRepo()Lcom/talredor/iquitos/warm/data/repository/WAChatRepository;");
        properties = refs;
    }

    public DebugActivity() {
        super();
        this.presenterLazy = Lazies.create(new ClosestKodein(this));
        // The anonymous subclass keeps WAChatRepository as its generic supertype, which
        // getSuperType reads back to build the type token; a plain type argument would be erased
        // at run time.
        TypeReference<WAChatRepository> reference = new TypeReference<WAChatRepository>() {
        };
        this.chatRepo = KodeinDelegates.instance(this, TypeTokens.typeToken(reference.getSuperType())).provideDelegate(this, properties[1]);
    }
}
