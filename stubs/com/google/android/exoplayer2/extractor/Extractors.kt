// Stand-in for ExoPlayer's extractor factories: nothing is parsed here.
package com.google.android.exoplayer2.extractor

interface ExtractorsFactory

/**
 * Creates no extractors, unlike ExoPlayer's.
 */
class DefaultExtractorsFactory : ExtractorsFactory
