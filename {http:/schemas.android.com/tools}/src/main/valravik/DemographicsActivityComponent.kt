package valravik

/** The component type through which the demographics activity is injected. */
interface DemographicsActivityComponent
