package app.ui

/** Owner of a money saved list: the screen its adapter's page buttons act on. */
interface ItemClickListener
