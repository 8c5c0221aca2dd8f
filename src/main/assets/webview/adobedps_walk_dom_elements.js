// adobeDPSWalkDomElements(element, match): walks from element up through its ancestors and gives
// the first one match(element) is true for, or null.
window.adobeDPSWalkDomElements = function (element, match) {
    for (; element; element = element.parentNode) {
        if (element.nodeType === 1 && match(element)) return element;
    }
    return null;
};
