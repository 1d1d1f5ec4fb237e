package ib

/**
 * A response of the store app's provider.
 */
class ResponseDto
