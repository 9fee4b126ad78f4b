package helpcentercompose

/**
 * One entry of a help centre page's list, (state, view model, variant): the help centre's rows,
 * [app.ui.base.HelpQuestionItemsContent] (variant 0 draws the page's entry at the item's index).
 */
typealias HelpCenterSectionItem = app.ui.base.HelpQuestionItemsContent
