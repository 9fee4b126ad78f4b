/*
 * Per-view-model component that, when constructed, creates sixty-two ViewModelInstanceProvider
 * objects numbered 0 to 61. Each one receives the singleton component, this component and its own
 * number. It also keeps the singleton component and the SavedStateHandle it was built with as
 * final fields, which the constructor sets before any provider exists.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

public final class ViewModelComponentImpl implements components.ViewModelBuilder, app.itemdetails.ComponentMarker {
    /**
     * Field providerN always holds the provider built with id N. The fields are listed in text
     * order, so provider10 follows provider1 here, while the constructor assigns them in number
     * order from 0 to 61.
     */
    public ViewModelInstanceProvider provider0;
    public ViewModelInstanceProvider provider1;
    public ViewModelInstanceProvider provider10;
    public ViewModelInstanceProvider provider11;
    public ViewModelInstanceProvider provider12;
    public ViewModelInstanceProvider provider13;
    public ViewModelInstanceProvider provider14;
    public ViewModelInstanceProvider provider15;
    public ViewModelInstanceProvider provider16;
    public ViewModelInstanceProvider provider17;
    public ViewModelInstanceProvider provider18;
    public ViewModelInstanceProvider provider19;
    public ViewModelInstanceProvider provider2;
    public ViewModelInstanceProvider provider20;
    public ViewModelInstanceProvider provider21;
    public ViewModelInstanceProvider provider22;
    public ViewModelInstanceProvider provider23;
    public ViewModelInstanceProvider provider24;
    public ViewModelInstanceProvider provider25;
    public ViewModelInstanceProvider provider26;
    public ViewModelInstanceProvider provider27;
    public ViewModelInstanceProvider provider28;
    public ViewModelInstanceProvider provider29;
    public ViewModelInstanceProvider provider3;
    public ViewModelInstanceProvider provider30;
    public ViewModelInstanceProvider provider31;
    public ViewModelInstanceProvider provider32;
    public ViewModelInstanceProvider provider33;
    public ViewModelInstanceProvider provider34;
    public ViewModelInstanceProvider provider35;
    public ViewModelInstanceProvider provider36;
    public ViewModelInstanceProvider provider37;
    public ViewModelInstanceProvider provider38;
    public ViewModelInstanceProvider provider39;
    public ViewModelInstanceProvider provider4;
    public ViewModelInstanceProvider provider40;
    public ViewModelInstanceProvider provider41;
    public ViewModelInstanceProvider provider42;
    public ViewModelInstanceProvider provider43;
    public ViewModelInstanceProvider provider44;
    public ViewModelInstanceProvider provider45;
    public ViewModelInstanceProvider provider46;
    public ViewModelInstanceProvider provider47;
    public ViewModelInstanceProvider provider48;
    public ViewModelInstanceProvider provider49;
    public ViewModelInstanceProvider provider5;
    public ViewModelInstanceProvider provider50;
    public ViewModelInstanceProvider provider51;
    public ViewModelInstanceProvider provider52;
    public ViewModelInstanceProvider provider53;
    public ViewModelInstanceProvider provider54;
    public ViewModelInstanceProvider provider55;
    public ViewModelInstanceProvider provider56;
    public ViewModelInstanceProvider provider57;
    public ViewModelInstanceProvider provider58;
    public ViewModelInstanceProvider provider59;
    public ViewModelInstanceProvider provider6;
    public ViewModelInstanceProvider provider60;
    public ViewModelInstanceProvider provider61;
    public ViewModelInstanceProvider provider7;
    public ViewModelInstanceProvider provider8;
    public ViewModelInstanceProvider provider9;
    /**
     * The same singleton component is passed to every provider created in the constructor.
     */
    public final AppSingletonProvider singletonC;
    /**
     * Given once at construction and fixed for the life of this component.
     */
    public final SavedStateHandle savedStateHandle;

    public ViewModelComponentImpl(AppSingletonProvider singletonC, ActivityRetainedComponentImpl activityRetainedC, SavedStateHandle savedStateHandle) {
        this.singletonC = singletonC;
        this.savedStateHandle = savedStateHandle;
        // These two fields are assigned before any provider is built, so a provider that reads
        // them through this sees them set. During construction, however, the provider fields with
        // higher numbers are still null.
        this.provider0 = new ViewModelInstanceProvider(singletonC, this, 0);
        // From here on, each line follows the same pattern: the field name's number matches the id
        // argument.
        this.provider1 = new ViewModelInstanceProvider(singletonC, this, 1);
        this.provider2 = new ViewModelInstanceProvider(singletonC, this, 2);
        this.provider3 = new ViewModelInstanceProvider(singletonC, this, 3);
        this.provider4 = new ViewModelInstanceProvider(singletonC, this, 4);
        this.provider5 = new ViewModelInstanceProvider(singletonC, this, 5);
        this.provider6 = new ViewModelInstanceProvider(singletonC, this, 6);
        this.provider7 = new ViewModelInstanceProvider(singletonC, this, 7);
        this.provider8 = new ViewModelInstanceProvider(singletonC, this, 8);
        this.provider9 = new ViewModelInstanceProvider(singletonC, this, 9);
        this.provider10 = new ViewModelInstanceProvider(singletonC, this, 10);
        this.provider11 = new ViewModelInstanceProvider(singletonC, this, 11);
        this.provider12 = new ViewModelInstanceProvider(singletonC, this, 12);
        this.provider13 = new ViewModelInstanceProvider(singletonC, this, 13);
        this.provider14 = new ViewModelInstanceProvider(singletonC, this, 14);
        this.provider15 = new ViewModelInstanceProvider(singletonC, this, 15);
        this.provider16 = new ViewModelInstanceProvider(singletonC, this, 16);
        this.provider17 = new ViewModelInstanceProvider(singletonC, this, 17);
        this.provider18 = new ViewModelInstanceProvider(singletonC, this, 18);
        this.provider19 = new ViewModelInstanceProvider(singletonC, this, 19);
        this.provider20 = new ViewModelInstanceProvider(singletonC, this, 20);
        this.provider21 = new ViewModelInstanceProvider(singletonC, this, 21);
        this.provider22 = new ViewModelInstanceProvider(singletonC, this, 22);
        this.provider23 = new ViewModelInstanceProvider(singletonC, this, 23);
        this.provider24 = new ViewModelInstanceProvider(singletonC, this, 24);
        this.provider25 = new ViewModelInstanceProvider(singletonC, this, 25);
        this.provider26 = new ViewModelInstanceProvider(singletonC, this, 26);
        this.provider27 = new ViewModelInstanceProvider(singletonC, this, 27);
        this.provider28 = new ViewModelInstanceProvider(singletonC, this, 28);
        this.provider29 = new ViewModelInstanceProvider(singletonC, this, 29);
        this.provider30 = new ViewModelInstanceProvider(singletonC, this, 30);
        this.provider31 = new ViewModelInstanceProvider(singletonC, this, 31);
        this.provider32 = new ViewModelInstanceProvider(singletonC, this, 32);
        this.provider33 = new ViewModelInstanceProvider(singletonC, this, 33);
        this.provider34 = new ViewModelInstanceProvider(singletonC, this, 34);
        this.provider35 = new ViewModelInstanceProvider(singletonC, this, 35);
        this.provider36 = new ViewModelInstanceProvider(singletonC, this, 36);
        this.provider37 = new ViewModelInstanceProvider(singletonC, this, 37);
        this.provider38 = new ViewModelInstanceProvider(singletonC, this, 38);
        this.provider39 = new ViewModelInstanceProvider(singletonC, this, 39);
        this.provider40 = new ViewModelInstanceProvider(singletonC, this, 40);
        this.provider41 = new ViewModelInstanceProvider(singletonC, this, 41);
        this.provider42 = new ViewModelInstanceProvider(singletonC, this, 42);
        this.provider43 = new ViewModelInstanceProvider(singletonC, this, 43);
        this.provider44 = new ViewModelInstanceProvider(singletonC, this, 44);
        this.provider45 = new ViewModelInstanceProvider(singletonC, this, 45);
        this.provider46 = new ViewModelInstanceProvider(singletonC, this, 46);
        this.provider47 = new ViewModelInstanceProvider(singletonC, this, 47);
        this.provider48 = new ViewModelInstanceProvider(singletonC, this, 48);
        this.provider49 = new ViewModelInstanceProvider(singletonC, this, 49);
        this.provider50 = new ViewModelInstanceProvider(singletonC, this, 50);
        this.provider51 = new ViewModelInstanceProvider(singletonC, this, 51);
        this.provider52 = new ViewModelInstanceProvider(singletonC, this, 52);
        this.provider53 = new ViewModelInstanceProvider(singletonC, this, 53);
        this.provider54 = new ViewModelInstanceProvider(singletonC, this, 54);
        this.provider55 = new ViewModelInstanceProvider(singletonC, this, 55);
        this.provider56 = new ViewModelInstanceProvider(singletonC, this, 56);
        this.provider57 = new ViewModelInstanceProvider(singletonC, this, 57);
        this.provider58 = new ViewModelInstanceProvider(singletonC, this, 58);
        this.provider59 = new ViewModelInstanceProvider(singletonC, this, 59);
        this.provider60 = new ViewModelInstanceProvider(singletonC, this, 60);
        // Id 61 is the last one; a new provider needs both a new field and a line here with the
        // next id, 62.
        this.provider61 = new ViewModelInstanceProvider(singletonC, this, 61);
    }
}
