package tga.core.extensions
