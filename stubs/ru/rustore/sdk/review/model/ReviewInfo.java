/* Stand-in for the RuStore SDK's ReviewInfo: the token of a requested review flow. */
package ru.rustore.sdk.review.model;

public class ReviewInfo {
}
