// The merged star-tap lambda v.l_2(kind, order, rating state, listener) is effects.RatingLambda.
package v

typealias l_2 = effects.RatingLambda
