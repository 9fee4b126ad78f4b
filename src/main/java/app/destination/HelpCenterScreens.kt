package app.destination

/** The help center's screens a section opens: its root, a list of questions and one question's details. */
class HelpCenterRootScreen

class HelpCenterListScreen

class HelpCenterDetailScreen
