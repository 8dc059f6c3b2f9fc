/*
 * Singleton marker annotation whose presence alone carries meaning. Value arguments, source and
 * type all throw IllegalStateException, and toString prints a fixed tag.
 */
package app.types.qualifiers;

import annotations.AnnotationDescriptor;

import constants.ConstantValue;

import descriptors.ClassDescriptor;
import descriptors.SourceElement;

import errortypes.ErrorUtils;

import java.util.Map;

import names.FqName;
import names.Name;

import resolve.DescriptorUtils;

import types.KotlinType;

public final class EnhancedTypeDescriptor implements AnnotationDescriptor {
    /**
     * Shared instance; the class holds no state.
     */
    public static final EnhancedTypeDescriptor INSTANCE = new EnhancedTypeDescriptor();

    @Override // annotations.AnnotationDescriptor
    public Map<Name, ConstantValue<?>> getAllValueArguments() {
        throw new IllegalStateException("No methods should be called on this descriptor. Only its presence matters");
    }

    @Override // annotations.AnnotationDescriptor
    public FqName getFqName() {
        // The fully qualified name is derived from the annotation class found for this descriptor.
        // A missing class or an error class yields null.
        ClassDescriptor annotationClass = DescriptorUtils.getAnnotationClass(this);
        if (annotationClass != null) {
            if (ErrorUtils.isError(annotationClass)) {
                annotationClass = null;
            }
            if (annotationClass != null) {
                return DescriptorUtils.getFqNameOrNull(annotationClass);
            }
        }
        return null;
    }

    @Override // annotations.AnnotationDescriptor
    public SourceElement getSource() {
        throw new IllegalStateException("No methods should be called on this descriptor. Only its presence matters");
    }

    @Override // annotations.AnnotationDescriptor
    public KotlinType getType() {
        throw new IllegalStateException("No methods should be called on this descriptor. Only its presence matters");
    }

    public String toString() {
        return "[EnhancedType]";
    }
}
