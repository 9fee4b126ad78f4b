package qualifiers

/** A module of the singleton component; it holds no state. */
class QualifierHelper
