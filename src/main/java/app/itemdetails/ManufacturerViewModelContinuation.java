/*
 * Continuation that lets FragmentManufacturerViewModel.fetchItems suspend and later resume: it
 * keeps the view model, a saved view model, the resume label and the delivered result, and on
 * resumption calls fetchItems again with itself as the continuation.
 */
package app.itemdetails;

import com.app.tgtg.activities.main.fragments.manufacturers.FragmentManufacturerViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ManufacturerViewModelContinuation extends ContinuationImpl {
    public FragmentManufacturerViewModel savedViewModel;
    public int label;
    public final FragmentManufacturerViewModel viewModel;
    public Object result;

    public ManufacturerViewModelContinuation(FragmentManufacturerViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return FragmentManufacturerViewModel.fetchItems(this.viewModel, 0, null, this);
    }
}
